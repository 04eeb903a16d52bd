package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for Tencent TBS's TbsReaderView (the X5 document reader, not served here): the office/PDF renderer is
 * not rebuilt. It opens the file given in the bundle's "filePath" by showing its name and size, or says that
 * the file is missing.
 */
public class TbsReaderView extends FrameLayout {
    private final TextView fileText;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        fileText = new TextView(context);
        fileText.setGravity(Gravity.CENTER);
        addView(fileText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether files with this extension can be opened; the stand-in shows any file. */
    public boolean preOpen(String fileExt, boolean isDownload) {
        return true;
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        fileText.setText(file.isFile() ? file.getName() + "\n" + file.length() + " 字节" : "文件不存在：" + file.getName());
    }

    public void onStop() {
        fileText.setText("");
    }

    /** Told of the reader's actions. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
