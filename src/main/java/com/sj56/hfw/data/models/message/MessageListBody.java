/*
 * Holds a user id plus page number and page size as public, mutable int fields.
 */
package com.sj56.hfw.data.models.message;

/**
 * 功能：消息数据
 */
public class MessageListBody {
    public int userId;
    //当前第几页
    public int page;
    //每页数量
    public int pageSize;
}
