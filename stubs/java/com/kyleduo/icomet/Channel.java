package com.kyleduo.icomet;

/**
 * Stand-in for the iComet client's Channel (com.kyleduo:icomet-android, not served here): the channel name, the
 * sequence number of the next message and the token a stream is opened with.
 */
public class Channel {
    public String cname;
    public int seq;
    public String token;
}
