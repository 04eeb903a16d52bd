package com.kyleduo.icomet;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kyleduo.icomet.message.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the iComet client (com.kyleduo:icomet-android, not served here): connects to the configured host
 * with a plain HTTP GET of {@code <host>[:port]/<path>/<url>?cname=&seq=&token=} and reads the streamed answer
 * line by line, each line a JSON {@link Message}. A broken stream is reported and reconnected after the DELAY
 * seconds, until stopped.
 */
public class ICometClient {
    /** States given by currStatus(): 0 = not connecting, so a caller may start a connection. */
    private static final int STATE_NEW = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_COMET = 3;

    private static ICometClient instance;

    /** Seconds before each reconnect attempt, the last repeated; callers may replace it by reflection. */
    private int[] DELAY = {1, 3, 5};

    private final Gson gson = new Gson();
    private volatile int status = STATE_NEW;
    private ICometConf conf;
    private Channel channel;
    private volatile HttpURLConnection connection;

    public static synchronized ICometClient getInstance() {
        if (instance == null) {
            instance = new ICometClient();
        }
        return instance;
    }

    public int currStatus() {
        return status;
    }

    public void prepare(ICometConf conf) {
        this.conf = conf;
        status = STATE_READY;
    }

    /** Opens the stream on the calling thread and tells the connection callback whether it worked. */
    public void connect() {
        channel = conf.channelAllocator.allocate();
        try {
            open();
            conf.iConnCallback.onSuccess();
        } catch (IOException e) {
            status = STATE_READY;
            conf.iConnCallback.onFail(e.getMessage());
        }
    }

    /** Reads the open stream on a thread of its own, handing each line to the message callback. */
    public void comet() {
        HttpURLConnection current = connection;
        if (current == null || status != STATE_CONNECTED) {
            return;
        }
        status = STATE_COMET;
        new Thread(() -> read(current), "icomet").start();
    }

    /** Stops reading; the connection stays until stopConnect. */
    public void stopComet() {
        if (status == STATE_COMET) {
            status = STATE_CONNECTED;
        }
    }

    /** Closes the connection; the client can then be prepared and connected again. */
    public void stopConnect() {
        status = STATE_NEW;
        HttpURLConnection current = connection;
        connection = null;
        if (current != null) {
            current.disconnect();
        }
        if (conf != null) {
            conf.iConnCallback.onStop();
        }
    }

    private void open() throws IOException {
        URL base = new URL(conf.host.contains("://") ? conf.host : "http://" + conf.host);
        int port = base.getPort() == -1 && conf.port != null && !conf.port.isEmpty()
                ? Integer.parseInt(conf.port) : base.getPort();
        String path = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
        URL url = new URL(base.getProtocol(), base.getHost(), port, path + conf.url
                + "?cname=" + encode(channel.cname) + "&seq=" + channel.seq + "&token=" + encode(channel.token));
        HttpURLConnection opened = (HttpURLConnection) url.openConnection();
        opened.setConnectTimeout(10_000);
        if (opened.getResponseCode() != HttpURLConnection.HTTP_OK) {
            opened.disconnect();
            throw new IOException("HTTP " + opened.getResponseCode());
        }
        connection = opened;
        status = STATE_CONNECTED;
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private void read(HttpURLConnection current) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(current.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while (status == STATE_COMET && (line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    deliver(line);
                }
            }
        } catch (IOException e) {
            // the stream broke; reported below
        }
        if (status == STATE_COMET && connection == current) {
            conf.iConnCallback.onDisconnect();
            reconnect();
        }
    }

    private void deliver(String line) {
        Message message;
        try {
            message = gson.fromJson(line, Message.class);
        } catch (JsonParseException e) {
            message = null;
        }
        if (message == null || message.type == null) {
            conf.iCometCallback.onMsgFormatError();
        } else if ("data".equals(message.type)) {
            channel.seq++;
            conf.iCometCallback.onMsgArrived(message);
        } else if ("next_seq".equals(message.type)) {
            try {
                channel.seq = Integer.parseInt(String.valueOf(message.seq).trim());
            } catch (NumberFormatException e) {
                conf.iCometCallback.onMsgFormatError();
            }
        } else if (!"noop".equals(message.type)) {
            conf.iCometCallback.onErrorMsgArrived(message);
        }
    }

    /** Tries again after each delay until connected, stopped, or the callback gives up. */
    private void reconnect() {
        status = STATE_READY;
        for (int times = 1; status == STATE_READY; times++) {
            if (conf.iConnCallback.onReconnect(times)) {
                return;
            }
            try {
                Thread.sleep(DELAY[Math.min(times, DELAY.length) - 1] * 1000L);
                if (status != STATE_READY) {
                    return;
                }
                open();
                conf.iConnCallback.onReconnectSuccess(times);
                return;
            } catch (IOException e) {
                // not yet: try again after the next delay
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
