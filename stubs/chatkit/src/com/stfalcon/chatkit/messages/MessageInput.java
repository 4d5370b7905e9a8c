/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * MessageInput: the chat's input row: an attachments button, the text field and a send button.
 * Send hands the typed text to the input listener and clears the field when the listener accepts
 * it; an empty or blank text is not sent.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stfalcon.chatkit.R;

public class MessageInput extends LinearLayout {

    public interface InputListener {
        /** True when the text was taken, so the field is cleared. */
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    private final EditText messageInput;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button attachmentButton = new Button(context);
        attachmentButton.setId(R.id.attachmentButton);
        attachmentButton.setText(R.string.chatkit_attach);
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) attachmentsListener.onAddAttachments();
        });
        addView(attachmentButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageInput = new EditText(context);
        messageInput.setId(R.id.messageInput);
        messageInput.setHint(R.string.chatkit_input_hint);
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        Button sendButton = new Button(context);
        sendButton.setId(R.id.messageSendButton);
        sendButton.setText(R.string.chatkit_send);
        sendButton.setOnClickListener(v -> {
            CharSequence text = messageInput.getText();
            if (TextUtils.isEmpty(text == null ? null : text.toString().trim())) return;
            if (inputListener != null && inputListener.onSubmit(text)) messageInput.setText("");
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }
}
