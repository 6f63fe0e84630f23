/*
 * Shows a tabbed pager after first bringing the local news-event and obituary tables up to date
 * from the server. onCreate shows a progress dialog and starts a fixed chain: fetchAnnouncements,
 * then fetchObituary, then ini. Each step moves on whether its request is skipped, succeeds or
 * fails. A table is synced only when the server date saved in shared preferences differs from the
 * locally saved date, and a successful sync stores the response's modified date as the new local
 * date. The dialog is hidden in every branch of fetchObituary, just before the pager is built.
 */
package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.allelia.bemtc.R;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.fragment.adapter.ObituaryViewAdapter;
import com.allelia.bemtc.model.RequestData;
import com.allelia.bemtc.model.news_event.NewsEventResponse;
import com.allelia.bemtc.model.obituary.ObituaryResponse;
import com.allelia.bemtc.requestModel.ObituaryRequest;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObituaryViewPager extends BaseActivity {
    private TabLayout tabs;
    private ViewPager pager;
    private FragmentManager manager;
    @Override
    protected int getLayoutResource() {
        return R.layout.obituary_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowDialog(true);
        setToolBar("");
        fetchAnnouncements();
    }

    /**
     * Syncs news events and then hands on to fetchObituary in every branch, so the obituary sync
     * and the pager start only after this step ends.
     */
    private void fetchAnnouncements() {

        // Equal dates mean the local table is current, so no request is made. Otherwise the
        // locally stored date goes in as the last request field.
        if (!SharedPrefsUtils.get_news_event_server(context).equals(SharedPrefsUtils.get_news_event_date(context))) {
            RequestData reqData = new RequestData("android",CommonUtil.getDeviceId(context),CommonUtil.generateKey(context),SharedPrefsUtils.get_news_event_date(context));

            RestManager.NewsEvents(context,reqData).enqueue(new Callback<NewsEventResponse>() {
                @Override
                public void onResponse(Call<NewsEventResponse> call, Response<NewsEventResponse> response) {
                    // Retrofit runs this callback on the main thread, so these database writes and
                    // the later ini call happen there too.
                    Database database = new Database(context);
                    database.openToWrite();
                    long news_id;
                    // Records are applied only for a body with status 1. Any other reply leaves
                    // the table and the stored date unchanged, but the chain still moves on.
                    if (response.body() != null && response.body().getStatus() == 1) {


                        for (int i = 0; i < response.body().getNews_event().size(); i++) {


                            // A del_status of "1" removes the row, and any other value updates the
                            // row or inserts it.
                            if (response.body().getNews_event().get(i).getDel_status().equals("1")) {
                                database.delete_news(response.body().getNews_event().get(i).getId());
                            } else {
                                // The date is read by fixed positions as day (0-2), month (3-5)
                                // and year (6-10), so it must be at least ten characters long. For
                                // example, "05/03/2021" gives year 2021, month 3 and day 5, which
                                // are passed to getTimeStamp together with 12 and 1.
                                long timestamp = CommonUtil.getTimeStamp(Integer.parseInt(response.body().getNews_event().get(i).getDate().substring(6, 10)),
                                        Integer.parseInt(response.body().getNews_event().get(i).getDate().substring(3, 5)),
                                        Integer.parseInt(response.body().getNews_event().get(i).getDate().substring(0, 2)), 12, 1);
                                news_id = database.update_news(response.body().getNews_event().get(i).getId(), response.body().getNews_event().get(i).getDate(), response.body().getNews_event().get(i).getDate().substring(6, 10), response.body().getNews_event().get(i).getTitle(),
                                        response.body().getNews_event().get(i).getLast_modified(), String.valueOf(timestamp), response.body().getNews_event().get(i).getContent());

                                // An update result of 0 leads to an insert of the same record
                                // instead.
                                if (news_id == 0) {
                                    database.insert_news(response.body().getNews_event().get(i).getId(), response.body().getNews_event().get(i).getDate(), response.body().getNews_event().get(i).getDate().substring(6, 10), response.body().getNews_event().get(i).getTitle(), response.body().getNews_event().get(i).getLast_modified(), String.valueOf(timestamp),
                                            response.body().getNews_event().get(i).getContent());

                                }
                            }

                        }

                        // Saving the server's modified date as the local date makes the check at
                        // the top match next time. The sync is then skipped until the stored
                        // server date changes.
                        SharedPrefsUtils.set_news_event_date(context, response.body().getModified_date());


                    }
                    database.close();

                    fetchObituary();
                }

                @Override
                public void onFailure(Call<NewsEventResponse> call, Throwable t) {
                    // On failure nothing is written and the saved date stays, so the sync is tried
                    // again on the next visit. The chain still continues.
                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();

                    fetchObituary();
                }
            });
        } else {
            fetchObituary();


        }

    }


    private void fetchObituary() {
        if (!SharedPrefsUtils.get_obituary_server(context).equals(SharedPrefsUtils.get_obituary_date(context))) {
            ObituaryRequest reuestData = new ObituaryRequest(1, SharedPrefsUtils.get_obituary_date(context), CommonUtil.generateKey(context));

            RestManager.Obituary(context, reuestData).enqueue(new Callback<ObituaryResponse>() {
                @Override
                public void onResponse(Call<ObituaryResponse> call, Response<ObituaryResponse> response) {
                    // The dialog is hidden before the body is checked, so it closes even when the
                    // body is null.
                    ShowDialog(false);
                    Database database = new Database(context);
                    database.openToWrite();
                    long obituary_id;
                    if (response.body() != null) {
                        if (response.body().getStatus() == 1) {


                            for (int i = 0; i < response.body().getObituary().size(); i++) {
                                if (response.body().getObituary().get(i).getDel_status().equals("1")) {
                                    database.delete_obituary(response.body().getObituary().get(i).getId());
                                } else {
                                    long timestamp = CommonUtil.getTimeStamp(Integer.parseInt(response.body().getObituary().get(i).getDate().substring(6, 10)),
                                            Integer.parseInt(response.body().getObituary().get(i).getDate().substring(3, 5)),
                                            Integer.parseInt(response.body().getObituary().get(i).getDate().substring(0, 2)), 12, 1);

                                    obituary_id = database.update_obituary(response.body().getObituary().get(i).getId(), response.body().getObituary().get(i).getName(), response.body().getObituary().get(i).getDate(), response.body().getObituary().get(i).getDescription(),
                                            String.valueOf(timestamp), response.body().getObituary().get(i).getLast_modified(), response.body().getObituary().get(i).getImage());

                                    if (obituary_id == 0) {
                                        database.insert_obituary(response.body().getObituary().get(i).getId(), response.body().getObituary().get(i).getName(), response.body().getObituary().get(i).getDate(), response.body().getObituary().get(i).getDescription(),
                                                String.valueOf(timestamp), response.body().getObituary().get(i).getLast_modified(), response.body().getObituary().get(i).getImage());

                                    }
                                }

                            }

                            // This is reached only for status 1, so a failed or empty reply keeps
                            // the old date and the next visit retries.
                            SharedPrefsUtils.set_obituary_date(context, response.body().getModified_date());


                        }

                    }
                    database.close();
                    ini();
                }

                @Override
                public void onFailure(Call<ObituaryResponse> call, Throwable t) {
                    // On failure the pager is still built, and the saved obituary date is left as
                    // it was.
                    ShowDialog(false);

                    ini();
                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ShowDialog(false);

            ini();
        }

    }
    /**
     * Builds the pager on the support fragment manager and links the tab strip to it, so the tabs
     * take their titles from the adapter and follow the pages as they change.
     */
    private void ini(){
        manager = getSupportFragmentManager();
        pager = findViewById(R.id.viewpager3);
        ObituaryViewAdapter adapter = new ObituaryViewAdapter(manager);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(0);
        tabs = findViewById(R.id.pagetab3);
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
