/*
 * Plain holder that pairs a task's url with its oid.
 */
package me.welrelio.android.model;

public class TaskLinkInfo {
    public String url;
    public String oid;
}
