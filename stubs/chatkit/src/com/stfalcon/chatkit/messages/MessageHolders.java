/*
 * Stand-in for ChatKit (com.stfalcon.chatkit), which no registry serves.
 * MessageHolders: which view holder and layout shows which message. The app registers content
 * types (each with a checker that says whether a message has that content) and the text and image
 * holders; a message takes the first content type whose checker accepts it, else the image holder
 * when it has an image URL, else the text holder, each in its incoming or outgoing form. The
 * holder base classes bind the views the layouts share (bubble, text, time, avatar, image).
 */
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageHolders {
    static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_CONTENT = 10;
    private static final int OUTGOING = 1000;

    /** Says whether a message has the content of a registered type. */
    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    private static class HolderConfig {
        final Class<? extends BaseMessageViewHolder> holder;
        final int layout;

        HolderConfig(Class<? extends BaseMessageViewHolder> holder, int layout) {
            this.holder = holder;
            this.layout = layout;
        }
    }

    private static class ContentTypeConfig {
        final byte type;
        final ContentChecker checker;
        final HolderConfig incoming;
        final HolderConfig outgoing;

        ContentTypeConfig(byte type, ContentChecker checker, HolderConfig incoming, HolderConfig outgoing) {
            this.type = type;
            this.checker = checker;
            this.incoming = incoming;
            this.outgoing = outgoing;
        }
    }

    private final List<ContentTypeConfig> contentTypes = new ArrayList<>();
    private HolderConfig incomingText;
    private HolderConfig outgoingText;
    private HolderConfig incomingImage;
    private HolderConfig outgoingImage;

    public MessageHolders registerContentType(byte type,
            Class<? extends BaseMessageViewHolder> incomingHolder, @LayoutRes int incomingLayout,
            Class<? extends BaseMessageViewHolder> outgoingHolder, @LayoutRes int outgoingLayout,
            ContentChecker contentChecker) {
        contentTypes.add(new ContentTypeConfig(type, contentChecker,
                new HolderConfig(incomingHolder, incomingLayout), new HolderConfig(outgoingHolder, outgoingLayout)));
        return this;
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        incomingText = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        outgoingText = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setIncomingImageHolder(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        incomingImage = new HolderConfig(holder, layout);
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder> holder, @LayoutRes int layout) {
        outgoingImage = new HolderConfig(holder, layout);
        return this;
    }

    @SuppressWarnings("unchecked")
    int getViewType(IMessage message, String senderId) {
        int type = VIEW_TYPE_TEXT;
        for (int i = 0; i < contentTypes.size(); i++) {
            ContentTypeConfig config = contentTypes.get(i);
            if (config.checker.hasContentFor(message, config.type)) {
                type = VIEW_TYPE_CONTENT + i;
                break;
            }
        }
        if (type == VIEW_TYPE_TEXT && message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null) {
            type = VIEW_TYPE_IMAGE;
        }
        return message.getUser().getId().equals(senderId) ? type + OUTGOING : type;
    }

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            // This stub builds the day header in code and formats it with one fixed pattern.
            // ChatKit inflates a header layout and lets the app set the header's date format.
            TextView header = new TextView(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setGravity(Gravity.CENTER);
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            header.setPadding(padding, padding, padding, padding);
            return new DateHeaderViewHolder(header);
        }
        boolean outgoing = viewType >= OUTGOING;
        int type = outgoing ? viewType - OUTGOING : viewType;
        HolderConfig config;
        if (type >= VIEW_TYPE_CONTENT) {
            ContentTypeConfig content = contentTypes.get(type - VIEW_TYPE_CONTENT);
            config = outgoing ? content.outgoing : content.incoming;
        } else if (type == VIEW_TYPE_IMAGE) {
            config = outgoing ? outgoingImage : incomingImage;
        } else {
            config = outgoing ? outgoingText : incomingText;
        }
        // No holder config is set by default in this stub, so a message whose text or image holder
        // was never set throws here. ChatKit's MessageHolders starts with default text and image
        // holders and layouts.
        if (config == null) throw new IllegalStateException("No holder registered for view type " + viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            // Every holder gets a null payload in this stub, while ChatKit passes the payload
            // given with that holder's config.
            return config.holder.getConstructor(View.class, Object.class).newInstance(view, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + config.holder.getName(), e);
        }
    }

    static class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        DateHeaderViewHolder(TextView itemView) {
            super(itemView);
        }

        void onBind(Date date) {
            ((TextView) itemView).setText(DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
        }
    }

    /** A message's view holder; the list sets its image loader before each bind. */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected final Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;
        protected ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            // This stub binds only the text, time and avatar: the bubble is neither styled nor
            // marked selected, which ChatKit's holder does.
            if (message == null) return;
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            bindAvatar(userAvatar, imageLoader, message);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ViewGroup bubble;
        protected TextView text;
        protected TextView time;

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            bubble = itemView.findViewById(R.id.bubble);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (message == null) return;
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected TextView time;
        protected ImageView userAvatar;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (message == null) return;
            bindImage(image, imageLoader, message, payload);
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            bindAvatar(userAvatar, imageLoader, message);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView image;
        protected TextView time;

        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(R.id.image);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (message == null) return;
            bindImage(image, imageLoader, message, payload);
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
    }

    private static void bindImage(ImageView image, ImageLoader loader, MessageContentType.Image message, Object payload) {
        if (image != null && loader != null && message.getImageUrl() != null) {
            loader.loadImage(image, message.getImageUrl(), payload);
        }
    }

    /** The avatar shows when the author has one and there is a loader for it. */
    private static void bindAvatar(ImageView avatar, ImageLoader loader, IMessage message) {
        if (avatar == null) return;
        String url = message.getUser().getAvatar();
        // An empty avatar URL counts as an avatar here, so the view stays visible. ChatKit also
        // hides the avatar when the URL is empty.
        boolean show = url != null && loader != null;
        avatar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) loader.loadImage(avatar, url, null);
    }
}
