/*
 * Holds a list of RecordsBean task records read from a reply.
 */
package com.wh.cgplatform.model.net;

import java.util.List;

public class TaskListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }
}
