/*
 * One page of history entries plus the paging totals from a list response.
 */
package com.teldatro.model.conversation;

import java.util.List;

public class IpcHistoryListEntity {
    public int totalCount;
    public int pageSize;
    public int pageNumber;
    public int pageCount;
    public List<IpcHistoryEntity> content;
}
