// Stand-in for mobile-ffmpeg's FFmpeg: runs the system ffmpeg binary with the same arguments.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong nextId = new AtomicLong(3000);
    private static final Map<Long, FFmpegExecution> executions = new ConcurrentHashMap<>();

    /** The command runs on a background thread; the callback comes on the main thread, as mobile-ffmpeg's AsyncTask does. */
    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        FFmpegExecution execution = new FFmpegExecution(nextId.getAndIncrement(), String.join(" ", arguments));
        executions.put(execution.getExecutionId(), execution);
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            int code = run(execution, arguments);
            main.post(() -> callback.apply(execution.getExecutionId(), code));
        });
        thread.setDaemon(true);
        thread.start();
        return execution.getExecutionId();
    }

    private static int run(FFmpegExecution execution, String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList(arguments));
        command.add(0, "ffmpeg");
        int code;
        try {
            // ProcessBuilder looks for an ffmpeg binary on the PATH, and if none is found, start
            // throws and the callback gets code 1; mobile-ffmpeg instead runs its bundled library
            // in-process and needs no binary on the device.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            execution.process = process;
            if (execution.cancelled) process.destroy();
            process.getOutputStream().close();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) Log.d("mobile-ffmpeg", line);
            }
            code = process.waitFor();
        } catch (Exception e) {
            if (!execution.cancelled) Log.e("mobile-ffmpeg", "ffmpeg failed", e);
            code = 1;
        } finally {
            executions.remove(execution.getExecutionId());
        }
        return execution.cancelled ? Config.RETURN_CODE_CANCEL : code;
    }

    /** Stops every running command; each reports RETURN_CODE_CANCEL. */
    public static void cancel() {
        for (FFmpegExecution execution : executions.values()) {
            execution.cancelled = true;
            Process process = execution.process;
            if (process != null) process.destroy();
        }
    }

    public static List<FFmpegExecution> listExecutions() {
        return new ArrayList<>(executions.values());
    }
}
