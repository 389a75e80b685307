/*
 * Carries the fields of a user profile update, each as a nullable String with no validation. Its
 * toString prints every field with its name.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

public class UpdataUserRequest {
    private String id;
    private String sex;
    /**
     * Age is a String, so blank or non-numeric text passes through this class unchanged.
     */
    private String age ;
    private String profession;
    private String company;
    private String position;
    private String attr1;

    public String getAge() {
        return age;
    }

    public String getAttr1() {
        return attr1;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getProfession() {
        return profession;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field shows the word null inside the
        // quotes, for example age='null'.
        return "UpdataUserRequest{" +
                "id='" + id + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", profession='" + profession + '\'' +
                ", company='" + company + '\'' +
                ", position='" + position + '\'' +
                ", attr1='" + attr1 + '\'' +
                '}';
    }
}
