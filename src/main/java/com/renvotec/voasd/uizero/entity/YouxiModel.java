/*
 * Plain record of one game listing whose fields are all strings, stored and queried through
 * LitePal's base class.
 */
package com.renvotec.voasd.uizero.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String score;//评分
    public String huamian;//画面
    public String renqi;//人气
    public String yunyingshang;//运营商
    public String title;//游戏标题
    public String type;//游戏类型
    public String biaoqian;//标签
    public String image;
}
