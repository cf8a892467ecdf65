/*
 * Lets the user add or edit the description of a house. The house id and current text arrive as
 * "id" and "content" intent extras, and empty content selects the add title while non-empty
 * content selects the edit title and pre-fills the editor. Save sends the id and the edited text
 * to the control, and updateMyDescCallBack then shows a toast and closes the screen.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.SingleControl;

public class AddHouseDesActivity extends BaseActivity<SingleControl> {

    TextView saveTextView;

    EditText descEditText ;

    private String houseId;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before setContentView, where Android still accepts it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddes);
        ButterKnife.inject(this);
        Intent i= this.getIntent();
        houseId = i.getStringExtra("id");
        content = i.getStringExtra("content");

        //这里判断下。新增还是修改

        if(content.equals("") || content.length() == 0){
            //新增
            initTitleBar("新增描述");
        }else{
            //修改
            initTitleBar("修改描述");
            descEditText.setText(content);
        }

        saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is in the editor, including an empty string.
                control.updateMyDesc(houseId,descEditText.getText().toString());
            }
        });
    }

    public void updateMyDescCallBack(){
        Toast.makeText(AddHouseDesActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
        this.finish();
    }
}
