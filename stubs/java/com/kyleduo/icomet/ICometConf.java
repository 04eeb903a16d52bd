package com.kyleduo.icomet;

/**
 * Stand-in for the iComet client's ICometConf (not served here): where to connect and whom to tell. host may carry
 * a scheme and a path ("https://h/api/"); port is used when host names none; url is the stream path under host.
 */
public class ICometConf {
    public String host;
    public String port;
    public String url;
    public IConnCallback iConnCallback;
    public ICometCallback iCometCallback;
    public ChannelAllocator channelAllocator;
}
