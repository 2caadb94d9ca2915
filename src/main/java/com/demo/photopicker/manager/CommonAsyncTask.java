/*
 * Runs a DisPatchRunnable's background work on an AsyncTask worker thread, then its main-thread
 * work once that finishes. runInBackground always completes before runInMain starts, and the same
 * object is handed from doInBackground to onPostExecute.
 */
package com.demo.photopicker.manager;

import android.os.AsyncTask;

public class CommonAsyncTask {

  public static void dispatchAsync(final DisPatchRunnable runnable) {
    DispatchAsyncTask task = new DispatchAsyncTask();
    task.execute(runnable);
  }

  public interface DisPatchRunnable {
    void runInMain();

    void runInBackground();
  }

  private final static class DispatchAsyncTask
      extends AsyncTask<DisPatchRunnable, Void, DisPatchRunnable> {

    @Override protected DisPatchRunnable doInBackground(DisPatchRunnable... disPatchRunnables) {
      // With no runnable, null is passed to onPostExecute, which then does nothing.
      if (disPatchRunnables == null || disPatchRunnables.length == 0) return null;

      DisPatchRunnable disPatchRunnable = disPatchRunnables[0];
      disPatchRunnable.runInBackground();

      return disPatchRunnable;
    }

    @Override protected void onPostExecute(DisPatchRunnable disPatchRunnable) {
      if (disPatchRunnable == null) return;
      disPatchRunnable.runInMain();
    }
  }
}
