/*
 * Binds each task entry to one list row that shows its title and thumbnail. Rows reuse recycled
 * views, and image fetching is left to the shared ImageLoader.
 */
package me.welrelio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import me.welrelio.android.R;
import me.welrelio.android.model.TaskModel;

/**
 * 任务列表: 标题与缩略图
 */
public class MainTaskAdapter extends XListAdapter<TaskModel.DataEntity.ListEntity> {

    public MainTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when no recycled view is passed in keeps scrolling cheap. attachToRoot is
        // false because the list attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_main, parent, false);
        }
        TaskModel.DataEntity.ListEntity task = getItem(position);
        ((TextView) convertView.findViewById(R.id.adapter_main_title)).setText(task.title);
        // ImageLoader must already be initialised before this call, which the application's
        // onCreate does at startup.
        ImageLoader.getInstance().displayImage(task.thumbnail, (ImageView) convertView.findViewById(R.id.adapter_main_image));
        return convertView;
    }
}
