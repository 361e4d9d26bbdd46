package com.lc.media.components.live
