/*
 * Shows category names as rows and sends a tapped category to the CategoryOnClick callback,
 * holding some back behind a confirmation dialog. A tap first shows the shared progress dialog,
 * then reads a per-category boolean from the CPA_PREFS preferences; an unlocked or unlisted
 * category goes straight to the callback. A locked one matching one of the five listed titles
 * opens a dialog whose Continue button starts CPALockerActivity through the launcher registered in
 * the constructor, and that launcher's result decides whether the callback runs. The progress
 * dialog is dismissed in the unlocked, unlisted and "Maybe later" branches and in the launcher's
 * result callback.
 */
package com.brivirix.apkzep.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.apkzep.R;
import com.brivirix.apkzep.databinding.CategoriesRowBinding;
import com.brivirix.apkzep.ui.activitys.cpa.CPALockerActivity;
import com.brivirix.apkzep.utils.CategoryOnClick;
import com.brivirix.apkzep.utils.ConstantValues;
import com.brivirix.apkzep.utils.ProgressDialogHelper;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryVHolder>{
    private final Activity activity;
    private final List<String> categories;
    private final CategoryOnClick categoryOnClick;
    /**
     * One helper shared by all rows, so the dialog shown in a row's click handler is the same one
     * later dismissed by the dialog buttons or by the launcher result.
     */
    private final ProgressDialogHelper progressDialogHelper;
    /**
     * Registered once per adapter; its callback is the only place the locked path reaches
     * categoryOnClick.
     */
    private final ActivityResultLauncher<Intent> cpaLockerLauncher;


    public CategoryAdapter(Activity activity, List<String> categories, CategoryOnClick categoryOnClick) {
        this.activity = activity;
        this.categories = categories;
        this.categoryOnClick = categoryOnClick;
        progressDialogHelper = new ProgressDialogHelper(activity);

        // The activity must be a FragmentActivity or this cast throws, and the androidx rule that
        // results be registered before the activity is started means the adapter has to be built
        // while the activity is being created.
        cpaLockerLauncher = ((FragmentActivity) activity).registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Dismissed first so the spinner goes away whatever the result; only RESULT_OK
                    // with a non-null Intent carrying a non-null category extra forwards to the
                    // callback, and any other outcome just closes the spinner.
                    progressDialogHelper.dismiss();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        String category = result.getData().getStringExtra("category");
                        if (category != null) {
                            categoryOnClick.categoryItem(category);
                        }
                    }
                }
        );

    }


    @NonNull
    @Override
    public CategoryAdapter.CategoryVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryVHolder(CategoriesRowBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.CategoryVHolder holder, int position) {
        String categoryName = categories.get(position);
        // A null or empty name skips both the text and the click listener, so the row keeps
        // whatever its views already held.
        if (categoryName != null && !categoryName.isEmpty()){
            holder.binding.categoryRowName.setText(categoryName);
            holder.bindCategory(categoryOnClick, categoryName);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return categories != null ? categories.size() : 0;
    }

    class CategoryVHolder extends RecyclerView.ViewHolder{

        private final CategoriesRowBinding binding;

        public CategoryVHolder(CategoriesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listener captures this row's category name, so rebinding a recycled holder replaces
         * it with the new one.
         */
        public void bindCategory(CategoryOnClick categoryOnClick, String category){
            itemView.setOnClickListener(view -> {
                progressDialogHelper.show();
                // The key is the category name after a fixed prefix, so an unlock applies to that
                // exact spelling only; a missing key reads as false, meaning locked.
                SharedPreferences prefs = activity.getSharedPreferences("CPA_PREFS", Context.MODE_PRIVATE);
                boolean unlocked = prefs.getBoolean("CPA_COMPLETED_" + category, false);
                if (unlocked) {
                    categoryOnClick.categoryItem(category);
                    progressDialogHelper.dismiss();
                } else {
                    // Locked categories open only after the offer has been completed
                    if (category.equalsIgnoreCase(ConstantValues.cpaCat_title_1) || category.equalsIgnoreCase(ConstantValues.cpaCat_title_2)
                            || category.equalsIgnoreCase(ConstantValues.cpaCat_title_3)|| category.equalsIgnoreCase(ConstantValues.cpaCat_title_4)
                            || category.equalsIgnoreCase(ConstantValues.cpaCat_title_5)){
                        // The title check above is case-insensitive, so a name differing from a
                        // listed title only in case is gated too; the title and message here are
                        // styled with spans covering their full length.
                        SpannableString title = new SpannableString("Almost there!");
                        title.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(activity, R.color.color_main_buttons)),
                                0,
                                title.length(),
                                0
                        );
                        title.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, title.length(), 0);
                        SpannableString message = new SpannableString("To continue, please finish one quick offer to unlock access.");
                        int grayColor = Color.parseColor("#444444");
                        message.setSpan(new ForegroundColorSpan(grayColor), 0, message.length(), 0);
                        message.setSpan(new RelativeSizeSpan(0.95f), 0, message.length(), 0);

                        // Not cancelable, so back or an outside tap can't close it; the user must
                        // pick a button, which keeps the progress dialog's dismissal tied to one
                        // of the two handlers.
                        AlertDialog dialog = new AlertDialog.Builder(activity)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton("Continue", (dialogInterface, i) -> {
                                    Intent intent = new Intent(activity, CPALockerActivity.class);
                                    intent.putExtra("category", category);
                                    cpaLockerLauncher.launch(intent);
                                })
                                .setNegativeButton("Maybe later", (dialogInterface, i) -> progressDialogHelper.dismiss())
                                .setCancelable(false)
                                .show();

                        // getButton returns the buttons only after show(), which is why their
                        // colours are set here rather than through the builder.
                        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        btnPositive.setTextColor(ContextCompat.getColor(activity, R.color.color_main_buttons));

                        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        btnNegative.setTextColor(Color.parseColor("#F44336"));
                    }else {
                        // A category that is neither unlocked nor listed opens directly, the same
                        // way an unlocked one does.
                        categoryOnClick.categoryItem(category);
                        progressDialogHelper.dismiss();
                    }
                }
            });
        }
    }

}
