package com.bellatro.hd.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_zijieMemoryPlay")
public class MemoryPlay {
    /**
     * With autoGenerate on a primitive long, an id of 0 on insert tells Room to assign the next
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int xiaoJIeId;

    public MemoryPlay(long id, int xiaoJIeId) {
        this.id = id;
        this.xiaoJIeId = xiaoJIeId;
    }

    public MemoryPlay() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getXiaoJIeId() {
        return xiaoJIeId;
    }

    public void setXiaoJIeId(int xiaoJIeId) {
        this.xiaoJIeId = xiaoJIeId;
    }
}
