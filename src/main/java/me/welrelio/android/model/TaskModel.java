/*
 * Gson target for the task-list response: a success flag, plus a data object holding is_has_more
 * and the list of tasks. Both nested classes are Serializable, so a task can be put into an Intent
 * or Bundle. Most numeric fields are declared String, so Gson stores a JSON number such as
 * total_person 10 as "10". Several fields that were null in the sample are typed Object, and Gson
 * fills them with whatever JSON type arrives.
 */
package me.welrelio.android.model;

import java.io.Serializable;
import java.util.List;

public class TaskModel {

    public boolean success;
    public DataEntity data;

    public static class DataEntity implements Serializable {

        public int is_has_more;
        /**
         * The rows of the current page, which TaskListViewListener appends to its list.
         */
        public List<ListEntity> list;

        /**
         * The sample's bonus_cfg key has no field here, so Gson skips it.
         */
        public static class ListEntity implements Serializable {
            /**
             * utime : 1460361242
             * sn : QK98F4205A149O
             * person_w : null
             * total_person : 10
             * order_person_w : 0
             * desc : 描述描述描述
             * order_person : 0
             * level : B
             * effective_pv : 0
             * share_thumbnail :
             * task_pv : 0
             * end_time_w : null
             * total_pv : 9010
             * ctime : 1457970287
             * person_hour : null
             * sid : 139
             * taskid : 125
             * publish_status : 1
             * complete_person : 0
             * pv_hour : null
             * status : 0
             * operatorid : 0
             * bonus_cfg : {"pv_reward":[],"personal_reward":[]}
             * task_money : 0.1
             * thumbnail : null
             * operationmark : null
             * end_time : null
             * deadline : null
             * order_pv_w : null
             * complete_time : null
             * complete_person_w : 0
             * advertiser : null
             * total_pv_w : 9010
             * total_money : 901.0
             * uid : 139
             * water_status : 0
             * title : 第一个标题
             */

            public String utime;
            public String sn;
            public Object person_w;
            public String total_person;
            public String order_person_w;
            /**
             * This key is not in the sample above; Gson leaves the field null whenever the key is
             * absent.
             */
            public String content;
            public String desc;
            public String order_person;
            public String level;
            public String effective_pv;
            public String share_thumbnail;
            public String task_pv;
            public Object end_time_w;
            public String total_pv;
            public String ctime;
            public String person_hour;
            public Object sid;
            public String taskid;
            public String publish_status;
            public String complete_person;
            public Object pv_hour;
            public String status;
            public String operatorid;
            /**
             * Money amounts stay strings, for example "0.1", so any arithmetic needs parsing
             * first.
             */
            public String task_money;
            public String thumbnail;
            public Object operationmark;
            /**
             * Like content, this is absent from the sample, so it stays null unless the response
             * carries it.
             */
            public String url;
            public Object end_time;
            public Object deadline;
            public Object order_pv_w;
            public Object complete_time;
            public String complete_person_w;
            public Object advertiser;
            public String total_pv_w;
            public String total_money;
            public Object uid;
            public String water_status;
            public String title;
        }
    }
}
