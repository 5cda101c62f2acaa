package com.sj56.hfw.data.models.card;

/**
 * @Description 功能描述: 提取工资
 */
public class DrawSalaryBody {

    /**
     * cardDevice :
     * exAccount :
     * extractionCardNumber :
     * handleType :
     * idCard :
     * operationAmount :
     * operationType :
     * payNumber :
     * paymentPassword :
     * userId : 0
     * userName :
     */

    public String cardDevice;
    public String exAccount;
    public String extractionCardNumber;
    public String handleType;
    public String idCard;
    public String operationAmount;
    public String operationType;
    public String payNumber;
    public String paymentPassword;
    /**
     * Primitive int, so an unset userId goes out as 0, not null.
     */
    public int userId;
    public String userName;
}
