package com.sj56.hfw.widget;

/**
 * 评论输入栏的回调
 */
public interface ChatView {

    /**
     * 点击发送
     */
    void sendText();

    /**
     * 正在输入
     */
    void sending();

    /**
     * 发送图片
     */
    void sendImage();
}
