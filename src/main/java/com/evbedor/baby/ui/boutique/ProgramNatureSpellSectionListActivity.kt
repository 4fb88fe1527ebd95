/*
 * Shows five stage buttons for a ProgramMenu received through the intent, and each button opens
 * ProgramT5ModuleListActivity for that menu. Both launch and getLaunchIntent put the menu under
 * KEY_PROGRAM_MENU. onCreate requires that extra, so the activity must be started through one of
 * them or with an equivalent intent. Stages one to five map to positions 0 to 4.
 */
package com.evbedor.baby.ui.boutique

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActivityProgramNatureSpellSectionListBinding
import com.evbedor.baby.entity.ProgramMenu
import kotlin.jvm.JvmStatic

class ProgramNatureSpellSectionListActivity : BaseActivity() {

    companion object {
        /**
         * onCreate reads the menu back under this same key, so the two builders and the reader
         * must agree on it.
         */
        val KEY_PROGRAM_MENU = "program_menu"

        @JvmStatic
        fun launch(context: Context, programMenu: ProgramMenu) {
            val intent = Intent(context, ProgramNatureSpellSectionListActivity::class.java)
            intent.putExtra(KEY_PROGRAM_MENU, programMenu)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getLaunchIntent(context: Context, programMenu: ProgramMenu): Intent {
            val intent = Intent(context, ProgramNatureSpellSectionListActivity::class.java)
            intent.putExtra(KEY_PROGRAM_MENU, programMenu)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the intent has no ProgramMenu under the key, which ends onCreate before
        // the layout is set.
        val programMenu: ProgramMenu = intent.getParcelableExtra<ProgramMenu>(KEY_PROGRAM_MENU)!!

        val binding : ActivityProgramNatureSpellSectionListBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_program_nature_spell_section_list
        )
        binding.back.setOnClickListener { finish() }

        // Each stage passes its zero-based index, so stage1 opens position 0 and stage5 opens
        // position 4.
        binding.stage1.setOnClickListener {
            actionToT5ModuleList(programMenu, 0)
        }
        binding.stage2.setOnClickListener {
            actionToT5ModuleList(programMenu, 1)
        }
        binding.stage3.setOnClickListener {
            actionToT5ModuleList(programMenu, 2)
        }
        binding.stage4.setOnClickListener {
            actionToT5ModuleList(programMenu, 3)
        }
        binding.stage5.setOnClickListener {
            actionToT5ModuleList(programMenu, 4)
        }
    }

    private fun actionToT5ModuleList(programMenu: ProgramMenu, actionPosition: Int) {
        // The third argument is always 1 here; only actionPosition differs between the stages.
        ProgramT5ModuleListActivity.launch(this, programMenu, 1, actionPosition)
    }
}
