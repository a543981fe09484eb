// Stand-in for the Sigmob SDK (an ad network, not served): the reward a watched video earns.
package com.sigmob.windad.rewardVideo;

public final class WindRewardInfo {
}
