package com.kyleduo.icomet;

/**
 * Stand-in for the iComet client's ChannelAllocator (not served here): gives the channel to connect to.
 */
public interface ChannelAllocator {
    Channel allocate();
}
