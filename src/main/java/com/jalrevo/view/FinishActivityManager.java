package com.jalrevo.view;

import com.jalrevo.manager.YunFinishActivityManager;

/**
 * Base of the older screens (BaseActivity); it uses the same activity stack as the newer ones.
 */
public class FinishActivityManager extends YunFinishActivityManager {
}
