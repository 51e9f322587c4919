/*
 * Models the outer envelope of a response: a return code and message, the DeliveryDataBean
 * payload, request and response times, a run time, sid and spid, the request uri and a uuid. It
 * only holds values, and nothing checks retcode before data is read, so a caller must test the
 * code and allow for a null data. Unlike the beans it wraps, it does not extend LitePalSupport, so
 * it has no LitePal save methods.
 */
package com.jalrevo.module;

public class DeliveryRootBean {
    /**
     * No code here maps retcode to success or failure or ties it to retmsg.
     */
    private int retcode;
    private String retmsg;
    private DeliveryDataBean data;
    /**
     * The two times are text while runtime is an int; nothing here computes runtime from them.
     */
    private String requesttime;
    private int runtime;
    private String responsetime;
    private int sid;
    private String uri;
    private String uuid;
    private int spid;

        public void setRetcode(int retcode) {
            this.retcode = retcode;
        }
        public int getRetcode() {
            return retcode;
        }

        public void setRetmsg(String retmsg) {
            this.retmsg = retmsg;
        }
        public String getRetmsg() {
            return retmsg;
        }

        public void setData(DeliveryDataBean data) {
            this.data = data;
        }
        public DeliveryDataBean getData() {
            return data;
        }

        public void setRequesttime(String requesttime) {
            this.requesttime = requesttime;
        }
        public String getRequesttime() {
            return requesttime;
        }

        public void setRuntime(int runtime) {
            this.runtime = runtime;
        }
        public int getRuntime() {
            return runtime;
        }

        public void setResponsetime(String responsetime) {
            this.responsetime = responsetime;
        }
        public String getResponsetime() {
            return responsetime;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
        public int getSid() {
            return sid;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
        public String getUri() {
            return uri;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
        public String getUuid() {
            return uuid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }
        public int getSpid() {
            return spid;
        }

}
