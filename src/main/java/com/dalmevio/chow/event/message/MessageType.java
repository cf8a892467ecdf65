package com.dalmevio.chow.event.message;

/**
 * <p/>
 * 类描述：消息类型
 * <p/>
 */
public enum MessageType {

    APPUPDATE,   //应用升级
    APPUPDATEFROCE, //应用强制升级
    COMINGMESSAGE,//收到聊天消息
    TOKENEXPRICE, //用户授权过期
    FORLOGINOUT, //被迫注销
    CONTACTSUPDATE, //通讯录更新
    PICCONTROL, //图片管理
    UPLOADIMG, //图片上传
    ADDFOLLOWFORCE,//带楼盘添加跟进

    UPLOADING_NORMAL, //上传中
    UPLOADED, //上传完成
    UPLOAD_FAILED,//上传失败

    COMINGPUSH, //收到推送

    /**
     * Used by EventCenter.sendRefreshMessage; its body is always a Bundle holding the target class
     * and request code.
     */
    REFRENSH
}
