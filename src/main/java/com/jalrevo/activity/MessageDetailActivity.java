/*
 * The launcher puts a ServerMessageBean into the intent, and onCreate reads it back with
 * getSerializableExtra and fills the subject, time and content views.
 */
package com.jalrevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ServerMessageBean;

/**
 * One server message: its title, issue time and text.
 */
public class MessageDetailActivity extends YunBaseActivity {

    private static final String MESSAGE = "message";

    public static void startCurrentActivity(Context context, ServerMessageBean message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The bean travels as a Serializable extra, matching the getSerializableExtra read in
        // onCreate.
        intent.putExtra(MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_views_message_detail);
        ((TextView) findViewById(R.id.tv_views_title_text)).setText("消息详情");
        findViewById(R.id.iv_views_title_back).setOnClickListener(v -> finish());
        ServerMessageBean message = (ServerMessageBean) getIntent().getSerializableExtra(MESSAGE);
        // Without the extra, only the title bar and back button are set up and the three message
        // views are left untouched.
        if (message != null) {
            ((TextView) findViewById(R.id.tv_views_message_subject)).setText(message.getTitle());
            ((TextView) findViewById(R.id.tv_views_message_time)).setText(message.getIssuetime());
            ((TextView) findViewById(R.id.tv_views_message_content)).setText(message.getContent());
        }
    }
}
