/*
 * Adds three optional strings, the school name, province and city, to ReqCode. They are set either
 * through the three-argument constructor or through the setters, and no value is checked, trimmed
 * or copied.
 */
package com.pelrelix.studyabroad.data.user;

import com.pelrelix.studyabroad.data.ReqCode;

public class SchooleBindReq extends ReqCode {
    //school_name',	//提交 + 美国 +学校
    //'usa_province',	//提交 + 美国 + 州
    //'usa_city'

    private String school_name;
    private String usa_province;
    private String usa_city;

    /**
     * Leaves all three fields null until their setters run.
     */
    public SchooleBindReq() {
    }

    /**
     * Stores the arguments exactly as given, and null is accepted for any of them.
     */
    public SchooleBindReq(String school_name, String usa_province,
                          String usa_city) {
        this.school_name = school_name;
        this.usa_province = usa_province;
        this.usa_city = usa_city;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getUsa_province() {
        return usa_province;
    }

    public void setUsa_province(String usa_province) {
        this.usa_province = usa_province;
    }

    public String getUsa_city() {
        return usa_city;
    }

    public void setUsa_city(String usa_city) {
        this.usa_city = usa_city;
    }
}
