/*
 * Runs a background service that keeps a streaming connection to a comet server open and
 * rebroadcasts each arriving message inside the app. onStartCommand stores the channel credentials
 * from its intent and, when the shared client reports status 0, builds a configuration and
 * connects on a background task. After a successful connect or reconnect, the connection callback
 * starts the comet stream, and the channel allocator gives the client the stored name, seq and
 * token. Message content reaches a main-looper handler, which sends it out as a broadcast.
 * onDestroy stops the stream and the connection, clears the shared client and drops pending
 * handler messages.
 */
package com.belsabex.android.quick_bidding.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.kyleduo.icomet.Channel;
import com.kyleduo.icomet.ChannelAllocator;
import com.kyleduo.icomet.ICometCallback;
import com.kyleduo.icomet.ICometClient;
import com.kyleduo.icomet.ICometConf;
import com.kyleduo.icomet.IConnCallback;
import com.kyleduo.icomet.message.Message;
import com.belsabex.android.utils.NumberUtils;
import com.zalbelia.retrofit_http_library.base.ServerAddress;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import broadcast.BroadcastActions;

public class ICometService extends Service {

    private final ServiceHandler handler;

    /**
     * Static and shared by the background task, the callbacks and every lifecycle method. It is
     * set from ICometClient.getInstance() in the constructor and nulled in onDestroy, so readers
     * on other threads first copy it to a local and then null-check that copy.
     */
    private static ICometClient cometClient;

    /**
     * Overwritten by every onStartCommand and read only when the client asks ChannelAllocatorImpl
     * for a channel.
     */
    private String userName;
    private String seq;
    private String token;


    /**
     * Runs prepare and then connect off the main thread, because both block on the client.
     */
    class ConnectTask extends AsyncTask<Void, Void, Void> {
        ICometConf conf;

        public ConnectTask(ICometConf conf) {
            this.conf = conf;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ICometClient client = cometClient;
            if (client == null) {
                return null;
            }
            client.prepare(conf);
            // Re-read after prepare because onDestroy may have cleared the shared client
            // meanwhile; connecting a stopped client would reopen the stream the service just
            // closed.
            client = cometClient;
            if (client == null) {
                return null;
            }
            client.connect();
            return null;
        }
    }

    class ConnectionCallback implements IConnCallback {

        @Override
        public void onSuccess() {
            logMessage("success");
            ICometClient client = cometClient;
            if (client != null) {
                client.comet();
            }
        }

        @Override
        public void onFail(String failMsg) {
            logMessage(failMsg);
        }

        @Override
        public void onDisconnect() {
            logMessage("disconnect");
        }

        @Override
        public boolean onReconnect(int times) {
            logMessage("reconnect, times: " + times);
            return false;
        }

        @Override
        public void onReconnectSuccess(int times) {
            logMessage("reconnect success, times: " + times);
            ICometClient client = cometClient;
            if (client != null) {
                client.comet();
            }
        }

        @Override
        public void onStop() {
            logMessage("stop");
        }
    }

    class CometMessageCallback implements ICometCallback {

        @Override
        public void onMsgArrived(Message msg) {
            // Content is not broadcast from this callback's thread; it goes through the handler,
            // which posts to the main looper, with what 0 to match the branch in
            // ServiceHandler.handleMessage.
            logMessage("213141414141414" + msg.content);
            android.os.Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = msg.content;
            handler.sendMessage(message);
        }

        @Override
        public void onErrorMsgArrived(Message msg) {
            logMessage("12513523524241414");
            logMessage(msg.toString());
        }

        @Override
        public void onDataMsgArrived(Message.Content content) {
        }

        @Override
        public void onMsgFormatError() {
            logMessage("format error");
        }

    }

    class ChannelAllocatorImpl implements ChannelAllocator {

        @Override
        public Channel allocate() {
            // Builds the channel from the fields stored by the latest onStartCommand; seq travels
            // as a string extra and is converted here with NumberUtils.parseInt.
            Channel channel = new Channel();
            logMessage("uname: " + userName);
            channel.cname = userName;
            channel.seq = NumberUtils.parseInt(seq);
            channel.token = token;

            return channel;
        }
    }

    /**
     * Binds this instance to the client singleton and, before any connect, uses reflection to
     * overwrite the client's private DELAY field with {3, 5, 10}. If the field is missing or
     * cannot be set, the stack trace is printed and the client keeps its own delays.
     */
    public ICometService() {
        handler = new ServiceHandler(this);
        cometClient = ICometClient.getInstance();

        // Replace the client's reconnect delays via reflection
        try {
            Field field = cometClient.getClass().getDeclaredField("DELAY");
            if (field != null) {
                field.setAccessible(true);
                try {
                    field.set(cometClient, new int[] {3, 5, 10});
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Log.d("123213132131", "IllegalArgumentException");
                    e.printStackTrace();
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void logMessage(String message)
    {
        Log.d("SERVICE", message);
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        logMessage("onDestroy");

        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // Cancels this app's notification with id 0 when the service goes away.
        mNotificationManager.cancel(0);
        if (cometClient != null)
        {
            // The stream is stopped before the connection. Nulling the static afterwards makes a
            // still-running ConnectTask or callback skip its work instead of restarting the
            // client.
            cometClient.stopComet();
            cometClient.stopConnect();
            cometClient = null;
        }
        if (handler != null)
        {
            // Drops any queued content messages, so nothing is broadcast after the service is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Credentials are replaced even when a connection already exists; they take effect only
        // the next time the allocator is asked for a channel.
        userName = intent.getStringExtra("uname");
        seq = intent.getStringExtra("seq");
        token = intent.getStringExtra("token");
        logMessage("onStartCommand");

        // A new configuration and connect happen only at status 0; any other status leaves the
        // existing connection in place, so repeated starts do not open a second stream.
        if (cometClient.currStatus() == 0) {
            ICometConf conf = new ICometConf();
            conf.host = ServerAddress.mapAddress("https://api.procurement.example/api/");
            conf.port = "8100";
            conf.url = "stream";
            conf.iConnCallback = new ConnectionCallback();
            conf.iCometCallback = new CometMessageCallback();
            conf.channelAllocator = new ChannelAllocatorImpl();
            new ConnectTask(conf).execute();
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the credentials above are read again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Static, and it holds the service only weakly, so a queued message does not keep a destroyed
     * service alive. It is bound to the main looper whichever thread sends to it.
     */
    private static class ServiceHandler extends Handler {
        private final WeakReference<ICometService> serviceRef;

        public ServiceHandler(ICometService service) {
            super(Looper.getMainLooper());
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            Context service = serviceRef.get();
            // The service has been collected, so the message is dropped.
            if (service == null) {
                return;
            }

            if (msg.what == 0) {
                // Receivers get the raw message content as the "content" string extra of
                // ACTION_MESSAGE.
                Intent intent = new Intent(BroadcastActions.ACTION_MESSAGE);
                intent.putExtra("content", (String)msg.obj);
                service.sendBroadcast(intent);
            }

        }
    }
}
