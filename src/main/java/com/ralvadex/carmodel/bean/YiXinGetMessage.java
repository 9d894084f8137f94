/*
 * Holds a reply split into a Head and a Body. Head carries a version string, a boolean Result, a
 * status code string, a message and two untyped Object values, Reconds and IsAllReturn; Body
 * carries one more boolean Result. The getters and setters only store and return fields with no
 * checks, so any reference field stays null until it is set.
 */
package com.ralvadex.carmodel.bean;

public class YiXinGetMessage {

    private HeadBean Head;
    private BodyBean Body;

    public HeadBean getHead() {
        return Head;
    }

    public void setHead(HeadBean Head) {
        this.Head = Head;
    }

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

    public static class HeadBean {

        private String Version;
        /**
         * Head and Body each hold their own Result, and setting one never changes the other.
         */
        private boolean Result;
        private String StatusCode;
        private String Message;
        /**
         * Reconds and IsAllReturn are typed Object, so a caller must check the runtime type before
         * casting.
         */
        private Object Reconds;
        private Object IsAllReturn;

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String StatusCode) {
            this.StatusCode = StatusCode;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public Object getReconds() {
            return Reconds;
        }

        public void setReconds(Object Reconds) {
            this.Reconds = Reconds;
        }

        public Object getIsAllReturn() {
            return IsAllReturn;
        }

        public void setIsAllReturn(Object IsAllReturn) {
            this.IsAllReturn = IsAllReturn;
        }
    }

    public static class BodyBean {

        private boolean Result;

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }
    }
}
