/*
 * Builds the next recharge bill number as "MR" + user code + machine number + yyMMdd + a
 * four-digit daily sequence, continuing from the last stored number. getMemerBillNo only reads;
 * callers save the issued number through updateLastBillNo.
 */
package com.jalrevo.util;

public class MemberBillNoUtils {
    //MRDCZ10120050538S00010
    //即 前缀+用户代码+从机号+年月日 + 4 位流水


    //生成前缀+用户代码+从机号+年月日+流水, 最后一位流水要+1
    public  static String getMemerBillNo(){
        String lastBillNo   = SpHelpUtils.getLastFlowidRecharge();
        String Debit_UserCode = SpHelpUtils.getCurrentUserCode();
        String MachNo =  SpHelpUtils.getCurrentMachNo();
        // The date part starts after "MR" and both codes; user code U1 and machine 05 give an
        // offset of 2+2+2 = 6. The offset uses the length from getCurrentMachNo, while the new
        // number writes the MACHNO preference, so the slice lines up only when both have the same
        // length.
        int  BillNo_FlowStartPos = 2 + Debit_UserCode.length() + MachNo.length();
        String BillNo_ymd = null;
        String BillNo_Flow = null;
        // The length check only guarantees one character past the offset, but the six-character
        // date slice needs offset+6 characters, otherwise substring throws.
        if (StringUtils.isNotBlank(lastBillNo) && lastBillNo.length() > BillNo_FlowStartPos) {
            // 有值，取单号里的年月日
            BillNo_ymd  = lastBillNo.substring(BillNo_FlowStartPos, BillNo_FlowStartPos + 6);
            BillNo_Flow = lastBillNo.substring(BillNo_FlowStartPos + 6 );

        }
        String strDebit_ymd = DateUtils.getTimeStamp("yyMMdd");
        long num = 0;
        // The same day, or no usable last number, continues the sequence, and a new day restarts
        // it. A last flow of 0007 from today gives 0008, and any flow from an earlier day gives
        // 0001.
        if (strDebit_ymd.equals(BillNo_ymd) || BillNo_ymd == null) {
            if (StringUtils.isNotBlank(BillNo_Flow)) {
                num = Integer.parseInt(BillNo_Flow);
            }
        } else
            num = 0;

        //在原有序号上+1
        num = num + 1;

        // %04d pads to four digits but does not cap them, so flow 10000 prints all five digits.
        String NewBillNo = "MR" + Debit_UserCode + SharedPreferencesUtils.get("MACHNO", "") + strDebit_ymd + String.format("%04d",num);
        return NewBillNo;
    }
    public static void updateLastBillNo(String billno){
         SharedPreferencesUtils.put("last_flowid_recharge",billno);
    }
}
