package com.bellatro.hd.presenter;

//发现首页逻辑层
public class FindPresenter {

}
