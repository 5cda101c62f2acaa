/*
 * Base class for message de-duplication records, which are kept as files in the app's private
 * files directory. getMsgDir finds the shared record directory and creates it if needed.
 * Subclasses set the file name with setFileName before they check or save message ids.
 */
package com.alipay.mobile.rome.syncsdk.msg;

import android.content.Context;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.io.File;

/**
 * 消息防重记录的基类，记录保存在应用私有目录下的文件中
 */

public abstract class MsgRecord {
    /**
     * record file name
     */
    protected volatile String fileName = "";

    private final Context context;


    public MsgRecord(Context context){
        this.context = context;
    }

    /**
     * 消息记录目录: 父目录/com.alipay.android.phone.rome.syncsdk/ ，不存在时创建
     * @return 目录路径
     */
    protected final String getMsgDir() {
        String strLonglink = context.getFilesDir().getPath()+"/"
                + "com.alipay.android.phone.rome.syncsdk"
                + File.separatorChar;
        LogUtils.d("MsgRecord", "getMsgDir-strLonglink:"+strLonglink);
        File fileParent = new File(context.getFilesDir().getPath()+"/");
        // The mkdir results are ignored. PerMsgRecord calls getMsgDir on every read and write, so
        // the directories are recreated if they were deleted.
        fileParent.mkdir();

        File fileDir = new File(strLonglink);
        fileDir.mkdir();

        return strLonglink;
    }

    public abstract void setFileName(String recordFileName);
    public abstract boolean isContainMsg(MsgInfo msgInfo);
    public abstract void saveMsgRecord2(MsgInfo msgInfo);
}
