/*
 * Decides, from the member change-storage scheme saved under "MemberChangeSaveValue", whether a
 * bill amount may go into the member's small purse and how much of it. Both methods map scheme
 * codes "2" to "5" to a limit and treat "1" as having no purse. isStore only compares the amount
 * against the limit, while getStorageMoney also works out the amount to keep.
 */
package com.jalrevo.util;

public class ChangePurseUtils {
    /**
     * 本单金额是否可以存小荷包
     */
    public static boolean isStore(double waitMoney){
        // When nothing is stored, the default scheme "1" applies, and the limit stays at 0.
        String memberChangeSave = (String) SharedPreferencesUtils.get("MemberChangeSaveValue","1");
        Double limitMoney = new Double(0);
        switch (memberChangeSave){//1没有小荷包，2:0.5;3:1;4:10;5:5
            case "1":
                break;
            case "2":
                limitMoney = 0.5;
                break;
            case "3":
                limitMoney = 1.0;
                break;
            case "4":
                limitMoney = 10.0;
                break;
            case "5":
                limitMoney = 5.0;
                break;
            default:
                // For an unknown code, a toast is shown and the method goes on with a limit of 0,
                // so any non-negative amount gives false.
                ToastUtils.showMessage("\u6ca1\u6709\u8be5\u4f1a\u5458\u96f6\u94b1\u5b58\u50a8\u65b9\u6848\uff0cisStore="+memberChangeSave);
                break;
        }
        // The result is true only when the limit is strictly above the amount. For example, with
        // scheme "3" (limit 1.0), an amount of 0.6 gives true and an amount of 1.0 gives false.
        switch (Double.compare(limitMoney, waitMoney)) {
            case 0:
            case -1:
                return false;
            case 1:
                return true;
        }
        return false;
    }

    public static double getStorageMoney(double waitMoney){
        String memberChangeSave = (String) SharedPreferencesUtils.get("MemberChangeSaveValue","1");
        Double limitMoney = new Double(0);
        switch (memberChangeSave){//1没有小荷包，2:0.5;3:1;4:10;5:5
            case "1":
                // Scheme "1" returns 0 at once, without any comparison against a limit.
                return 0;
            case "2":
                limitMoney = 0.5;
                break;
            case "3":
                limitMoney = 1.0;
                break;
            case "4":
                limitMoney = 10.0;
                break;
            case "5":
                limitMoney = 5.0;
                break;
            default:
                // For an unknown code the limit stays at 0. A positive amount such as 3.25 then
                // builds "0.25", and Math.min brings it down to 0.
                ToastUtils.showMessage("\u6ca1\u6709\u8be5\u4f1a\u5458\u96f6\u94b1\u5b58\u50a8\u65b9\u6848\uff0cmemberChangeSave="+memberChangeSave);
                break;
        }
        // If the amount is above the limit, keep (integer part of the limit - 1, at least 0) plus the
        // amount's decimal part, capped at the limit. Example: limit 5, amount 12.3 gives 4.3. Below the limit the whole amount
        // is stored; equal to the limit the limit itself is returned.
        switch (Double.compare(limitMoney, waitMoney)) {
            case -1:
                String s = waitMoney + "";
                // Example of the cap: limit 0.5 gives (int)0.5 - 1 = -1, which is raised to 0. An
                // amount of 2.8 then yields "0.8", and Math.min lowers it to 0.5.
                String substring = Math.max((int) (double) limitMoney - 1, 0) + "" +
                        s.substring(s.indexOf("."), s.length());
                return Math.min(new Double(substring), limitMoney);//上限减一的整数部分加上本单金额的小数部分
            case 1:
                // An amount below the limit is stored in full. For example, limit 10 and amount
                // 3.7 return 3.7.
                return waitMoney;
        }
        return limitMoney;
    }
}
