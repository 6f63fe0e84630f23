/*
 * Displays a remote PDF inside a WebView and lets the user save a copy to external storage.
 * onCreate reads the PDF address and title from the launching intent. LoadPdf then points the
 * WebView at an online viewer page that wraps that address. The download menu item starts a
 * storage-permission check; once it is granted, DownloadTask streams the file into a BEMTC folder
 * on a background thread, updates a progress dialog, and reports success or an error. A permanent
 * denial opens the app's settings screen, and returning from it repeats the check.
 */
package com.allelia.bemtc.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.allelia.bemtc.R;
import com.allelia.bemtc.util.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IMDoothanDetails extends BaseActivity {
  @BindView(R.id.pdfview)
  WebView pdfview;
  private Intent intent;
  /**
   * Both start empty but are replaced in onCreate by the intent extras, which are null when the
   * extra is absent.
   */
  private String pdf_url = "", title = "";
  /**
   * Request code for the settings screen; onActivityResult matches it to restart the permission
   * check.
   */
  private int REQUEST_CHECK_SETTINGS = 108;
  /**
   * The download progress dialog, shown by DownloadTask and updated with percentages as bytes
   * arrive.
   */
  private ProgressDialog mprogress;

  @Override
  protected int getLayoutResource() {
    return R.layout.news_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    ButterKnife.bind( this );
    mprogress = new ProgressDialog( this );
    intent = getIntent();
    pdf_url = intent.getStringExtra( "pdf_url" );
    title = intent.getStringExtra( "news_title" );
    setToolBar( title );
    pdfview.getSettings().setJavaScriptEnabled( true );
    LoadPdf();
  }

  private void LoadPdf() {
    try {
      // The client is set before loadUrl so that both callbacks are in place for the first load;
      // either one hides the loading dialog.
      pdfview.setWebViewClient( new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          ShowDialog( false );
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
          super.onReceivedError( view, request, error );
          ShowDialog( false );
        }
      } );
      ShowDialog( true );
      // The PDF address is URL-encoded so that its own ? and & characters stay inside the viewer's
      // url parameter; for example, a=1&b=2 becomes a%3D1%26b%3D2.
      String url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode( pdf_url );
      pdfview.loadUrl( url );
    } catch (Exception e) {
      // Any failure while setting up the load still hides the dialog opened above.
      ShowDialog( false );
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate( R.menu.news_menu, menu );
    Drawable drawable = menu.getItem( 0 ).getIcon();
    // mutate gives this drawable its own state, so the colour filter does not tint other users of
    // the same icon resource.
    drawable.mutate();
    drawable.setColorFilter( ContextCompat.getColor( context, R.color.colorAccent ), PorterDuff.Mode.SRC_IN );
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult( requestCode, resultCode, data );
    // Coming back from the settings screen opened after a permanent denial re-runs the check, so a
    // permission granted there starts the download right away.
    if (requestCode == REQUEST_CHECK_SETTINGS) {
      checkPermission();
    }
  }

  /**
   * Requests write access to external storage through Dexter and reacts through three callbacks.
   * It is reached from the download menu item and again after returning from settings.
   */
  private void checkPermission() {
    Dexter.withActivity( this ).withPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ).withListener( new PermissionListener() {

      @Override
      public void onPermissionGranted(PermissionGrantedResponse response) {
        // An empty address starts nothing. Otherwise a new task is created for each grant, because
        // an AsyncTask can be executed only once.
        if (!pdf_url.equals( "" )) {
          final DownloadTask downloadTask = new DownloadTask( IMDoothanDetails.this );
          downloadTask.execute( pdf_url );
          // Cancelling the dialog, which onOptionsItemSelected made cancelable, cancels the task
          // with interruption. doInBackground then stops at its next isCancelled check or when the
          // interrupted read throws.
          mprogress.setOnCancelListener( new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              downloadTask.cancel( true );
            }
          } );
        }
      }

      @Override
      public void onPermissionDenied(PermissionDeniedResponse response) {
        // After a permanent denial the system prompt will not appear again, so the app details
        // settings screen for this package is opened so the user can grant it there.
        if (response.isPermanentlyDenied()) {
          Toast.makeText( context, "Please allow storage permission to download", Toast.LENGTH_SHORT ).show();
          Intent intent2 = new Intent();
          intent2.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
          Uri uri = Uri.fromParts( "package", getPackageName(), null );
          intent2.setData( uri );
          startActivityForResult( intent2, REQUEST_CHECK_SETTINGS );
        } else {
          // A plain denial asks again straight away, so the request repeats until the user grants
          // it or denies it permanently.
          checkPermission();
        }
      }


      @Override
      public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Goes straight on to the system prompt without showing an explanation first.
        token.continuePermissionRequest();
      }
    } ).check();
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The dialog is set up again on every menu selection and starts indeterminate, since the
    // content length may be unknown. onProgressUpdate switches it to a 0 to 100 bar once
    // percentages arrive.
    mprogress.setMessage( "Downloading" );
    mprogress.setProgressStyle( ProgressDialog.STYLE_HORIZONTAL );
    mprogress.setIndeterminate( true );
    mprogress.setCancelable( true );
    //noinspection SimplifiableIfStatement
    if (id == R.id.action_download) {
      checkPermission();
      return true;
    }

    return super.onOptionsItemSelected( item );
  }

  /**
   * Downloads the URL passed to execute into a new file. It returns null on success or a text
   * describing the failure, and onPostExecute uses that result to decide what to show.
   */
  private class DownloadTask extends AsyncTask<String, Integer, String> {
    private Context context;
    /**
     * Partial wake lock taken in onPreExecute and released in onPostExecute or onCancelled, which
     * keeps the CPU running while the screen is off.
     */
    private PowerManager.WakeLock mWakeLock;

    public DownloadTask(Context context) {
      this.context = context;
    }

    @Override
    protected String doInBackground(String... sUrl) {
      InputStream input = null;
      FileOutputStream output = null;
      HttpURLConnection connection = null;
      try {
        URL url = new URL( sUrl[0] );
        connection = (HttpURLConnection) url.openConnection();
        connection.connect();
        // expect HTTP 200 OK, so we don't mistakenly save error report
        // instead of the file
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
          return "Server returned HTTP " + connection.getResponseCode()
              + " " + connection.getResponseMessage();
        // this will be useful to display download percentage
        // might be -1: server did not report the length
        int fileLength = connection.getContentLength();
        // download the file
        input = connection.getInputStream();
        // The quoted '.pdf' is literal text, so the name is a timestamp to the minute plus .pdf,
        // and two downloads within one minute write the same file.
        new File( Environment.getExternalStorageDirectory().getAbsoluteFile() + "/BEMTC/" ).mkdirs();
        // Opening the stream overwrites any file already saved under the same minute's name.
        output = new FileOutputStream( Environment.getExternalStorageDirectory().getAbsoluteFile() + "/BEMTC/" + new SimpleDateFormat( "yyyyMMddHHmm'.pdf'" ).format( new Date() ) );
        // Copies the data in 4096-byte chunks; read returns -1 at the end of the stream.
        byte data[] = new byte[4096];
        long total = 0;
        int count;
        while ((count = input.read( data )) != -1) {
          // allow canceling with back button
          if (isCancelled()) {
            // Returning here still runs the finally block, which closes the output and
            // disconnects.
            input.close();
            return null;
          }
          // total is a long, so total * 100 cannot overflow an int on files over about 21 MB. For
          // example, 1,048,576 of 4,194,304 bytes publishes 25.
          total += count;
          // publishing the progress....
          if (fileLength > 0) // only if total length is known
            publishProgress( (int) (total * 100 / fileLength) );
          output.write( data, 0, count );
        }
      } catch (Exception e) {
        // Any exception, including one from a read interrupted by cancel(true), ends the task with
        // its text as the error message.
        return e.toString();
      } finally {
        // Errors while closing are ignored, so they cannot replace the result already chosen.
        try {
          if (output != null)
            output.close();
          if (input != null)
            input.close();
        } catch (IOException ignored) {
        }
        if (connection != null)
          connection.disconnect();
      }
      // Reached only after a complete copy; the null tells onPostExecute that the download
      // succeeded.
      return null;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // take CPU lock to prevent CPU from going off if the user
      // presses the power button during download
      PowerManager pm = (PowerManager) context.getSystemService( Context.POWER_SERVICE );
      mWakeLock = pm.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK,
          getClass().getName() );
      mWakeLock.acquire();
      // The dialog appears on the UI thread before the background work starts.
      mprogress.show();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
      super.onProgressUpdate( progress );
      // if we get here, length is known, now set indeterminate to false
      mprogress.setIndeterminate( false );
      mprogress.setMax( 100 );
      mprogress.setProgress( progress[0] );
    }

    @Override
    protected void onCancelled() {
      // A cancelled task skips onPostExecute, so the wake lock is released here.
      mWakeLock.release();
    }

    @Override
    protected void onPostExecute(String result) {
      // Runs only when the task was not cancelled. It releases the lock and closes the dialog
      // before reporting.
      mWakeLock.release();
      mprogress.dismiss();
      // A non-null result is an error text, such as "Server returned HTTP 404 Not Found", shown in
      // a long toast.
      if (result != null)
        Toast.makeText( context, "Download error: " + result, Toast.LENGTH_LONG ).show();
      else {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder( context );
        alt_bld.setTitle( "Success" );
        // The message names only the folder, not the timestamped file name built in
        // doInBackground.
        alt_bld.setMessage( "File downloaded to " + Environment.getExternalStorageDirectory().getAbsolutePath() + "/BEMTC/" );
        alt_bld.setCancelable( false ).setPositiveButton( "Ok", new DialogInterface.OnClickListener() {
          // The OK button only closes the dialog; a touch outside the dialog also closes it.
          public void onClick(DialogInterface dialog, int id) {
          }
        } );
        AlertDialog alert = alt_bld.create();
        alert.setCanceledOnTouchOutside( true );
        alert.show();
      }
    }
  }
}
