/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * MessagesList: the chat's RecyclerView. Given its adapter, it lays the list out from the bottom,
 * so the start of the adapter (the newest message) is at the bottom of the screen.
 */
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesList extends RecyclerView {
    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager manager = getLayoutManager() instanceof LinearLayoutManager
                ? (LinearLayoutManager) getLayoutManager() : new LinearLayoutManager(getContext());
        manager.setReverseLayout(true);
        setLayoutManager(manager);
        super.setAdapter(adapter);
    }
}
