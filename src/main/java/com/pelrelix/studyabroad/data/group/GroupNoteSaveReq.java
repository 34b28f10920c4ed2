/*
 * Request body for saving a note in a group. It holds the target group, the note's text, images
 * and labels, and several 0/1 flags, all sent as set with the shared ReqCode fields.
 */
package com.pelrelix.studyabroad.data.group;

import com.pelrelix.studyabroad.data.ReqCode;

public class GroupNoteSaveReq extends ReqCode {


    private String gopenid;//	是	string	群ID
    private String title;//	是	string	笔记标题
    /**
     * Several images travel as one comma-joined string, such as "a,b" for two.
     */
    private String imgs	;//是	string	笔记图片，逗号分割
    private String content;//	是	string	笔记内容
    /**
     * The int flags default to 0, so any flag never set is sent as the documented "no" value.
     */
    private  int is_pay;//	是	int	是否为定制化笔记，0-不是；1-是
    private int is_top;//	是	int	是否置顶，0-否；1-是
    private int is_public_note;//	是	int	是否添加笔记库，0-否；1-是
    /**
     * The only field documented as optional; it stays null when no labels are set.
     */
    private String label;//	否	string	标签ID，逗号分隔
    private int is_anonymous;//	是	int	是否为匿名，0-不匿名；1-匿名
    /**
     * Has no documented required marker; it stays null unless setNopenid is called.
     */
    private String nopenid;//笔记id

    public String getNopenid() {
        return nopenid;
    }

    public void setNopenid(String nopenid) {
        this.nopenid = nopenid;
    }

    public String getGopenid() {
        return gopenid;
    }

    public void setGopenid(String gopenid) {
        this.gopenid = gopenid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_public_note() {
        return is_public_note;
    }

    public void setIs_public_note(int is_public_note) {
        this.is_public_note = is_public_note;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }
}
