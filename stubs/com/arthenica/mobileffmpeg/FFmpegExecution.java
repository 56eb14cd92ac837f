// Stand-in for mobile-ffmpeg's FFmpegExecution: one running command.
package com.arthenica.mobileffmpeg;

/**
 * Keeps no start time, unlike mobile-ffmpeg's, which records one.
 */
public class FFmpegExecution {
    private final long executionId;
    private final String command;
    volatile Process process;
    volatile boolean cancelled;

    FFmpegExecution(long executionId, String command) {
        this.executionId = executionId;
        this.command = command;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getCommand() {
        return command;
    }
}
