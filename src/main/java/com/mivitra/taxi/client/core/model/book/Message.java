/*
 * Chat message model stored by SqlPersistentStore, where its id decides both equality and the
 * stored row. The constructor leaves bookId unset, and addMessageSend fills it before storing.
 * Status changes in place through setStatus.
 */
package com.mivitra.taxi.client.core.model.book;

/** A chat message of a booking. status: 2 sending, 1 sent, 0 failed. */
public class Message {
    private String id;
    private String bookId;
    private boolean isSender;
    private String message;
    private String time;
    private int status;

    /**
     * Leaves bookId null until setBookId is called.
     */
    public Message(String id, boolean isSender, String message, String time, int status) {
        this.id = id;
        this.isSender = isSender;
        this.message = message;
        this.time = time;
        this.status = status;
    }

    public String getId() { return id; }
    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public boolean isSender() { return isSender; }
    public String getMessage() { return message; }
    public String getTime() { return time; }
    public int getStatus() { return status; }
    /**
     * Changing the status and saving again replaces the stored row with the same id.
     */
    public void setStatus(int status) { this.status = status; }

    @Override
    public boolean equals(Object o) {
        // Equal only by a non-null id, so a resent message with the same id matches the kept one
        // in list lookups.
        return o instanceof Message && id != null && id.equals(((Message) o).id);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
