package com.bellatro.hd.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_Videoplaybacktime")
public class MemoryTime {
    /**
     * Room treats an id of 0 as unset on insert and assigns a new key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * 视频ID
     */
    private int shiPinId;
    /**
     * 播放时间
     */
    private long currentTime;

    /**
     * Passing 0 as id lets Room pick the key on insert; a nonzero id is stored as given.
     */
    public MemoryTime(long id, int shiPinId, long currentTime) {
        this.id = id;
        this.shiPinId = shiPinId;
        this.currentTime = currentTime;
    }

    public MemoryTime() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getShiPinId() {
        return shiPinId;
    }

    public void setShiPinId(int shiPinId) {
        this.shiPinId = shiPinId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
