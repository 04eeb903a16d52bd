package com.kyleduo.icomet;

import com.kyleduo.icomet.message.Message;

/**
 * Stand-in for the iComet client's ICometCallback (not served here): told of each line of the stream.
 */
public interface ICometCallback {
    /** A "data" message. */
    void onMsgArrived(Message msg);

    /** A message of a type other than "data", "noop" and "next_seq" (e.g. "401", "429"). */
    void onErrorMsgArrived(Message msg);

    /** A data message's content as an object; this stand-in delivers content as text through onMsgArrived. */
    void onDataMsgArrived(Message.Content content);

    /** A line that is not a message. */
    void onMsgFormatError();
}
