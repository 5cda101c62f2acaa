/*
 * Groups one month of bills: the month label in yearMoth and that month's entries in dayList.
 */
package com.sj56.hfw.data.models.card;

import java.util.List;

public class SecondBillModel {

    public String yearMoth;
    public List<SecondBillBean> dayList;
}
