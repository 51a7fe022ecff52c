/*
 * A locally built course entry. All six values are set by the constructor and exposed through
 * getters, with no setters, so an instance never changes after creation. The price and both counts
 * are ints; time and status are display strings.
 */
package com.drarotor.bean.http.result;

/**
 * 商学院课程
 */
public class Course {
    private String name;//课程名称
    private int price;//价格
    private String time;//上课时间
    private String status;//状态
    /**
     * With 12 here and 30 in numberOFOerticipantsCount, 18 places remain. The class does not check
     * that this value stays within the total.
     */
    private int numberOFOerticipants;//已报名人数
    private int numberOFOerticipantsCount;//总人数

    public Course(String name, int price, String time, String status, int numberOFOerticipants, int numberOFOerticipantsCount) {
        this.name = name;
        this.price = price;
        this.time = time;
        this.status = status;
        this.numberOFOerticipants = numberOFOerticipants;
        this.numberOFOerticipantsCount = numberOFOerticipantsCount;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public int getNumberOFOerticipants() {
        return numberOFOerticipants;
    }

    public int getNumberOFOerticipantsCount() {
        return numberOFOerticipantsCount;
    }
}
