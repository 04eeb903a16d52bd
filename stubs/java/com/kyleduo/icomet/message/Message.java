package com.kyleduo.icomet.message;

/**
 * Stand-in for the iComet client's Message (not served here): one JSON line of the stream,
 * {"type":"data","cname":"…","seq":"…","content":"…"}.
 */
public class Message {
    public String type;
    public String cname;
    public String seq;
    public String content;

    @Override
    public String toString() {
        return "Message{type=" + type + ", cname=" + cname + ", seq=" + seq + ", content=" + content + "}";
    }

    /** A data message's content as an object (see ICometCallback.onDataMsgArrived). */
    public static class Content {
    }
}
