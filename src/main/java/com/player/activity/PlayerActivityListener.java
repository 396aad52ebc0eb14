package com.player.activity;

/** What the channel list and the programme guide ask of the player. */
public interface PlayerActivityListener {
    void onChannelClick(int group, int index);

    void playLive(int category, int channel);

    void playBack(int category, int channel, int day, int row);

    void bookProgram(int category, int channel, int day, int row);
}
