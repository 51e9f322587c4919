/*
 * Adds result fields to ThreadBlockingTask for subclasses. endCallback's onEnd writes retcode and
 * isOk tests it. getRetMsg returns retmsg, or a fixed network-error message when retmsg is blank.
 */
package com.jalrevo.download;

import com.jalrevo.util.StringUtils;

public abstract class MyAsyncTask<Params, Progress, Result> extends ThreadBlockingTask<Params, Progress, Result> {

    public String retcode;
    public String retmsg;
    public OverOperateInter inter;

    /**
     * 异步返回结果
     * 回调给UI
     */
    public interface OverOperateInter {
        void onPreExecute();

        void onPostExecute(Object... objects);

        void onError(String msg);
    }

    public String getRetMsg() {

        if (StringUtils.isNotBlank(retmsg))
            return retmsg;
        return "请求异常，请检查网络！";
    }

    /**
     * Handed to a sync service: its onEnd sets retcode to "1" when the sync reports success, else
     * to "0".
     */
    protected final ICallback endCallback = new ICallback() {
        @Override
        public void onCallback(Object... objs) {
        }

        @Override
        public void onProcess(SynDataEnum dataType, Object... objs) {
        }

        @Override
        public void onEnd(Object... objs) {
            // onEnd needs at least one argument. Any first value other than Boolean.TRUE,
            // including null or the string "true", gives "0".
            retcode = Boolean.TRUE.equals(objs[0]) ? "1" : "0";
        }
    };

    public boolean isOk() {
        return "1".equals(retcode);
    }


}
