/*
 * Draws one block of the joined campaign detail screen as a composable lambda, chosen by kind.
 * Kind 0 renders the description as HTML, and 1 draws the status header and the time-period
 * timeline. Any other kind renders the rules as HTML in the theme text color. Each branch runs its
 * body only when the change flags call for it, and otherwise skips to the end of its group. Trace
 * events bracket the body only while tracing is on.
 */
package app.ui.compose;

import app.ui.compose2.HtmlBlocks;

import app.ui.compose2.CampaignTimePeriodHeader;
import app.ui.compose2.CampaignTimePeriodTimeline;

import app.campaign.model2.JoinedCampaignDetail;

import app.functions2.Invoke2;

import app.theme2.AppColors;

import text.StringUtils;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

public final class JoinedCampaignDetailComposable implements Invoke2 {

  // Selects which block of the joined campaign detail screen is drawn
  public final int kind;
  public final JoinedCampaignDetail detail;

  public JoinedCampaignDetailComposable(JoinedCampaignDetail detail, int kind) {
    this.kind = kind;
    this.detail = detail;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Any kind other than 0 and 1 reaches the default branch and renders the rules block.
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          int changed = (Integer) changedArg;
          // When (changed & 3) == 2, the caller signals unchanged input and the composer may skip:
          // changed = 2 can skip, while changed = 0 runs the body.
          if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
              // The start call here and the end call below share the same guard, so a trace event
              // is never left open.
              ComposerKt.traceEventStart(-436653941, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.JoinedCampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JoinedCampaignDetailScreen.kt:205)");
            }

            String description = this.detail.description;
            // With null mapped to an empty string, isBlank rejects null, empty and whitespace-only
            // descriptions alike, and the else branch draws nothing.
            if (description == null) {
              description = "";
            }

            // The two branches open replace groups with different keys so that switching between
            // content and no content is seen as a different group. The shared endReplaceGroup
            // below closes either one, so it must run on both paths.
            if (!StringUtils.isBlank((CharSequence) description)) {
              composer.startReplaceGroup(1098514261);
              // No color is passed here, unlike the rules block, which supplies the theme text
              // color.
              HtmlBlocks.renderHtmlText(description, null, null, composer, 0, 6);
            } else {
              composer.startReplaceGroup(1087145879);
            }

            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
            }
          } else {
            // When the body is not run, the composer must still move past the group's content so
            // later groups line up.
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
              ComposerKt.traceEventStart(-172633076, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.JoinedCampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JoinedCampaignDetailScreen.kt:219)");
            }

            JoinedCampaignDetail current = this.detail;
            // Header and timeline take campaignStatus from the same detail reference. A is called
            // between them with 24, where the campaign detail screen passes 12.
            CampaignTimePeriodHeader.CampaignTimePeriodHeaderBox(current.campaignStatus, null, composer, 0);
            androidx.compose.material3.d_2.A(24, Modifier.Companion, composer, 6);
            CampaignTimePeriodTimeline.Timeline(current.timePeriod, null, current.campaignStatus, composer, 0);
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
              ComposerKt.traceEventStart(355408654, changed, -1, "com.zalvazo.notapp.features.campaign.presentation.detail.ui.JoinedCampaignDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JoinedCampaignDetailScreen.kt:256)");
            }

            String rules = this.detail.rules;
            // A null rules string becomes empty, so missing or whitespace-only rules draw nothing.
            if (rules == null) {
              rules = "";
            }

            if (!StringUtils.isBlank((CharSequence) rules)) {
              composer.startReplaceGroup(884956752);
              // The rules text is drawn in the theme's text color, read through the composer and
              // boxed as a Color.
              HtmlBlocks.renderHtmlText(rules, null, Color.box_impl(AppColors.colors(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).textColor), composer, 0, 2);
            } else {
              composer.startReplaceGroup(870880148);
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
    }
  }
}
