/*
 * Edits a single property, real name or ID card, chosen by the int extra "no", and returns it to
 * the caller. onCreate sets the title and hint for the chosen mode. The submit button returns the
 * entered text under "code", with a result code equal to the mode, and finishes. The back button
 * just finishes.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

public class VerifiedPropertyActivity extends Activity{
    /**
     * Mode from the "no" extra: 1 for name, 2 for ID card; it defaults to 0 when the extra is
     * absent.
     */
    private int num=0;
    @Bind(R.id.bt_top_back)ImageView back;
    @Bind(R.id.property_title)TextView property_txt;
    @Bind(R.id.txt_context)EditText editText;
    @Bind(R.id.commits)Button commits;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        num=intent.getIntExtra("no",0);
        if(num == 1){
            property_txt.setText("真实姓名");
            editText.setHint(getString(R.string.input_name));
        }else if(num == 2){
            property_txt.setText("身份证");
            editText.setHint(getString(R.string.input_card));
        }
        setCommits();
    }
    private void setCommits(){
        commits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected; text made of spaces counts as input.
                if(editText.getText().toString().length()==0){
                    Toast.makeText(VerifiedPropertyActivity.this,"输入内容不能为空！",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent();
                    content = editText.getText().toString();
                    intent.putExtra("code", content);
                    // For a mode other than 1 or 2 no result is set, so the caller receives the
                    // Activity default, RESULT_CANCELED, with no intent.
                    if(VerifiedPropertyActivity.this.num == 1){
                        setResult(1, intent);
                    }else if(VerifiedPropertyActivity.this.num == 2){
                        setResult(2, intent);
                    }
                    finish();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
