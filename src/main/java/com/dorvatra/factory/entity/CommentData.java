/*
 * Holds one comment as twelve String fields on top of CommentTypeEntity. coPraise and isLike are
 * the only fields with setters, so they are the only ones other code can change. coType and uId
 * have no accessor at all.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.viewtype.CommentTypeEntity;

public class CommentData extends CommentTypeEntity {
    private String cNum;            //章节id
    private String coContent;       //评论内容
    private String coPraise;        //评论点赞数
    private String coType;          //00小说吐槽，11漫画吐槽，10小说评论，01漫画评论，友评，短评
    private String createAt;        //时间
    private String id;
    private String isLike;          //是否点赞
    private String isReply;         //是否回复
    /**
     * pId and id are both Strings, so matching a child comment to its parent uses equals.
     */
    private String pId;             //父ID
    private String uId;             //用户ID
    private String uName;
    private String uTouxiang;       //用户头像


    public String getcNum() {

        return cNum;
    }

    public String getCoContent() {

        return coContent;
    }

    public String getCoPraise() {
        return coPraise;
    }

    /**
     * The count is text, so raising it from "12" means parsing it to 12, adding one and storing
     * String.valueOf(13) here.
     */
    public void setCoPraise(String coPraise) {
        this.coPraise = coPraise;
    }

    public String getCreateAt() {

        return createAt;
    }

    public String getId() {

        return id;
    }

    public String getpId() {

        return pId;
    }

    public String getuTouxiang() {

        return uTouxiang;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsReply() {
        return isReply;
    }

    public String getuName() {
        return uName;
    }
}
