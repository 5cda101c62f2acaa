/*
 * Keeps up to 50 per-message ids in one text file so a message that was already seen can be
 * recognized. isContainMsg and saveMsgRecord2 both go through getMsgList, which reads the whole
 * file and returns its ids sorted. Saving adds or replaces an id in that sorted list and then
 * rewrites the whole file. Nothing is cached: every check and save rereads the file, so the name
 * from setFileName must be set first.
 */
package com.alipay.mobile.rome.syncsdk.msg;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncsdk.util.StringUtilsLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * 按消息Id保存消息记录的文件
 * 
 */
public final class PerMsgRecord extends MsgRecord {
    /**
     * constructor
     */
    public PerMsgRecord(Context context) {
        super(context);
    }

    @Override
    public final void setFileName(String recordFileName) {
        fileName = recordFileName;
    }

    /**
     * 获取已排序的消息Id数组
     * 
     * @return 消息Id数组｜null
     */
    private String[] getMsgList() {
        String perMsgName = getMsgDir() + fileName;
        File filePermsg = new File(perMsgName);
        // A missing or empty file gives null, and callers treat null as an empty record.
        if (!filePermsg.exists()  || filePermsg.length() <= 0) {
            LogUtils.d("PerMsgRecord", "getMsgList perMsgName["+perMsgName+"] isn't find!");
            return null;
        }

        String[] perMsgList = null;
        try {
            FileInputStream fis = new FileInputStream(filePermsg);
            //解析数据
            byte[] buff = new byte[fis.available()];
            fis.read(buff);
            String listMsgId = new String(buff, "utf-8");

            LogUtils.d("PerMsgRecord", "getMsgList listMsgId:"+listMsgId+" perMsgName="+perMsgName);
            // Content that is only whitespace also leaves the result null. Otherwise the ids are
            // parsed and sorted, so index 0 holds the id that comes first in string order.
            if (!TextUtils.isEmpty(listMsgId.trim())) {
                perMsgList = StringUtilsLink.strToArray(listMsgId);
                Arrays.sort(perMsgList);
            }

            fis.close();
        } catch (Exception e) {
            LogUtils.e("PerMsgRecord", "getMsgList perMsgName["+perMsgName+"] isn't find! e="+e);
        }

        return perMsgList;
    }

    @Override
    public final boolean isContainMsg(MsgInfo msgInfo) {
        //返回true说明有；返回false则说明不存在
        LogUtils.d("PerMsgRecord", "isContainMsg newPerMsgId="+msgInfo.getPerMsgId());
        // The result is true only when the list exists and holds the id. A missing file or an
        // absent id gives false, which means the message is new.
        boolean isNeedRecv = true;
        String[] perMsgList = getMsgList();
        if (null != perMsgList) {
            boolean isContain = StringUtilsLink.isContain(perMsgList, msgInfo.getPerMsgId());
            if (!isContain) {
                isNeedRecv = false;
            }
        } else {
            isNeedRecv = false;
        }

        return isNeedRecv;
    }

    /**
     * 添加最新消息Id记录
     * 
     * @param perMsgId
     */
    private String[] updatePerMsgList(String perMsgId) {
        //获取消息Id列表
        String[] perMsgList = getMsgList();

        // Once 50 or more ids are stored, the list stops growing and slot 0 of the sorted list is
        // overwritten. For example, with ids "a01" to "a50" stored, saving "b01" replaces "a01".
        if (null != perMsgList && perMsgList.length > 0){
            //超过消息记录数上限则直接覆盖第一条记录
            if(perMsgList.length >= 50) {
                //替换操作
                perMsgList[0] = perMsgId;
            } else { //扩容操作
                perMsgList = StringUtilsLink.arrayAppend(perMsgList, perMsgId);
            }
        }else{
            // A null or empty list starts a new list holding just this id.
            perMsgList = new String[1];
            perMsgList[0] = perMsgId;
        }

        LogUtils.d("PerMsgRecord", "updatePerMsgList perMsgId="+perMsgId);
        return perMsgList;
    }

    /**
     * 更新消息记录; 根据消息类型保存消息记录
     * @param msgInfo
     */
    @Override
    public final void saveMsgRecord2(MsgInfo msgInfo){
        String perMsgId = msgInfo.getPerMsgId();
        // A null or empty id is only logged, and nothing is written.
        if(perMsgId != null && perMsgId.length() > 0){
            // 获取消息数组并加入最新的Id
            String[] perMsgList = updatePerMsgList(perMsgId);

            String listMsgId = StringUtilsLink.arrayToString(perMsgList);
            LogUtils.d("PerMsgRecord", "saveMsgRecord listMsgId:"+listMsgId+" perMsgId="+perMsgId);

            try {
                String perMsgName = getMsgDir() + fileName;
                File filePermsg = new File(perMsgName);
                if( !filePermsg.exists() ) {
                    filePermsg.createNewFile();
                }
                // FileOutputStream truncates the file, so the full list built above replaces the
                // old content instead of being appended to it.
                FileOutputStream fos = new FileOutputStream(filePermsg);

                fos.write(listMsgId.getBytes());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                LogUtils.e("PerMsgRecord", "saveMsgRecord() encounter exception! perMsgId="+perMsgId);
            }
        }else{
            LogUtils.w("PerMsgRecord", "saveMsgRecord perMsgId["+perMsgId+"] is invalid!");
        }
    }
}
