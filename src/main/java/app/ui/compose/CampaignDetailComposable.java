/*
 * Draws one block of a campaign detail screen as a composable lambda, chosen by kind. Kind 0
 * renders the rules as HTML in the theme text color, and 1 renders the description as HTML. Any
 * other kind draws the status header and the time-period timeline, with a call to A between them.
 * Each branch casts the composer and change flags, then either runs its body or skips to the group
 * end. When tracing is active, the body is wrapped in trace start and end calls.
 */
package app.ui.compose;

import app.ui.compose2.HtmlBlocks;

import app.ui.compose2.CampaignTimePeriodHeader;
import app.ui.compose2.CampaignTimePeriodTimeline;

import app.campaign.model2.CampaignDetail;

import app.functions2.Invoke2;

import app.theme2.AppColors;

import text.StringUtils;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

public final class CampaignDetailComposable implements Invoke2 {

  // Selects which block of the campaign detail screen is drawn
  public final int kind;
  public final CampaignDetail detail;

  public CampaignDetailComposable(CampaignDetail detail, int kind) {
    this.kind = kind;
    this.detail = detail;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Every value other than 0 and 1 falls to the default branch, so an unexpected kind draws the
    // timeline block.
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          // Under Compose's change flags, low bits equal to 2 mean the caller reports no change,
          // so the body may be skipped: changed = 2 gives (2 & 3) == 2 and allows a skip, while
          // changed = 0 or 3 runs the body.
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Start and end use the same isTraceInProgress check, so each trace event is closed
            // exactly when it was opened.
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-1282319143, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.CampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CampaignDetailScreen.kt:232)");
            }

            String rules = this.detail.rules;
            // Turning null into an empty string lets one isBlank test cover null, empty and
            // whitespace-only rules; all three take the else branch and draw nothing.
            if (rules == null) {
              rules = "";
            }

            // Each branch opens a replace group under its own key, so the composer can tell the
            // drawn and empty layouts apart across recompositions. The single endReplaceGroup
            // after the if/else closes whichever group was opened, so that call must stay outside
            // both branches.
            if (!StringUtils.isBlank((CharSequence) rules)) {
              composer.startReplaceGroup(-2130328411);
              // The text color comes from the current theme through the composer and is boxed into
              // a Color before it is passed on.
              HtmlBlocks.renderHtmlText(rules, null, Color.box_impl(AppColors.colors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).textColor), composer, 0, 2);
            } else {
              composer.startReplaceGroup(-2142414071);
            }

            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            // Skipping still has to advance the composer past this group's content, or the
            // following groups would be read at the wrong position.
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(1138154336, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.CampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CampaignDetailScreen.kt:177)");
            }

            String description = this.detail.description;
            if (description == null) {
              description = "";
            }

            if (!StringUtils.isBlank((CharSequence) description)) {
              composer.startReplaceGroup(-2010846144);
              // The description is drawn with null where the rules branch passes the theme text
              // color.
              HtmlBlocks.renderHtmlText(description, null, null, composer, 0, 6);
            } else {
              composer.startReplaceGroup(-2020072798);
            }

            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-1817408937, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.CampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CampaignDetailScreen.kt:192)");
            }

            // The header and the timeline both read campaignStatus from this one reference, so
            // they show the same status; A is called with 12 between them.
            CampaignDetail current = this.detail;
            CampaignTimePeriodHeader.CampaignTimePeriodHeaderBox(current.campaignStatus, null, composer, 0);
            androidx.compose.material3.d_2.A(12, Modifier.Companion, composer, 6);
            CampaignTimePeriodTimeline.Timeline(current.timePeriod, null, current.campaignStatus, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
